/*
 * Standalone helpers that convert between representations used across the app: floats and offsets
 * packed into longs, bitmaps into Android canvases, int tile-mode codes into Shader.TileMode, and
 * reflection Type tokens into KClass or kotlinx KSerializer instances. Other helpers wrap Room
 * executors as coroutine dispatchers, remember composable blocks inside a composer group, pick or
 * reuse continuation wrappers, and run blocks under the current Job. The functions keep no state
 * of their own. The Room dispatchers are cached in the database's backingFieldMap, and the
 * composable block is kept in the composer's remembered slot.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Shader
import android.os.Build
import androidx.room.RoomDatabase
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Puts a new Android Canvas that draws into the bitmap returned by BitmapConverter inside a fresh
 * CanvasHolder.
 */
fun BitmapImage.toCanvas(): CanvasHolder {
    val emptyCanvas: Canvas = CanvasRegistry.emptyCanvas
    val result = CanvasHolder()
    val bridge = Canvas(BitmapConverter.toAndroidBitmap(this))
    result.internalCanvas = bridge
    return result
}

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(val1: Float, val2: Float): Long {
    val bits1 = java.lang.Float.floatToIntBits(val1)
    val top = bits1.toLong() shl 32
    val bits2 = java.lang.Float.floatToIntBits(val2)
    // The mask is needed because floatToIntBits of a negative float is a negative Int that toLong
    // sign-extends: -1f gives 0xBF800000, which would become 0xFFFFFFFFBF800000 and overwrite
    // every bit of the high half in the or.
    val bottom = bits2.toLong() and 0xFFFFFFFFL
    return top or bottom
}

/**
 * Builds the left, top, right and bottom edges from a packed offset and a packed size, so offset
 * (10, 20) with size (30, 40) yields Rect2(10, 20, 40, 60).
 */
fun rectFromOffsetSize(topLeft: Long, size: Long): Rect2 {
    val xStart = PackedOffset.getX(topLeft)
    val yStart = PackedOffset.getY(topLeft)
    val right = PackedOffset.getX(topLeft) + PackedSize.getWidth(size)
    val bottom = PackedOffset.getY(topLeft) + PackedSize.getHeight(size)
    return Rect2(xStart, yStart, right, bottom)
}

// Each slot occupies three bits, starting after the lowest bit.
fun shiftByPrecision(digit: Int, place: Int): Int {
    // place is taken modulo 10, so place 12 reuses slot 2: position is 2 * 3 + 1 = 7 and the digit
    // is shifted left by 7; a digit above 7 spills into the next slot.
    val position = place % 10 * 3 + 1
    return digit shl position
}

fun rememberComposableBlock(composer: UiComposer, key: Int, block: Lambda<*>): ComposableBlock {
    // The keyed group brackets the remembered-value lookup, and endReplaceableGroup must run
    // before the function returns so the start and end calls stay paired.
    composer.startReplaceableGroup(key)
    val remembered = composer.rememberedValue()
    val result: ComposableBlock
    // On the first pass the slot holds the EMPTY sentinel, so a block is created with force true
    // and stored; later passes reuse that stored instance.
    if (remembered === UiComposer.Companion.EMPTY) {
        result = ComposableBlock(key, true)
        composer.updateRememberedValue(result)
    } else {
        result = remembered as ComposableBlock
    }
    // update runs on every call, for new and reused blocks alike, so the remembered block holds
    // the lambda from the latest call.
    result.update(block)
    composer.endReplaceableGroup()
    return result
}

/**
 * Unlike rememberComposableBlock, each call allocates a new ComposableBlock with the caller's
 * force flag.
 */
fun createComposableLambda(key: Int, block: Lambda<*>, force: Boolean): ComposableBlock {
    val result = ComposableBlock(key, force)
    result.update(block)
    return result
}

fun currencyDecimals(currency: String): Int {
    // Dollar currencies get 2 decimal places; any other code, including unrecognized ones, gets 8.
    return if (isDollarCurrency(currency)) 2 else 8
}

fun coroutineStateFor(continuation: Continuation<*>): ResumableContinuation<*> {
    // Continuations that are not StateHolder2 have nothing to claim, so a fresh wrapper is built
    // with 1 as its first argument.
    if (continuation !is StateHolder2) {
        return ResumableContinuation(1, continuation)
    }
    val store = continuation.claimReusableContinuation()
    // A claimed instance is returned only if it reports itself reusable; a null claim or a
    // non-reusable one falls through to a fresh wrapper built with 2.
    if (store != null && store.isReusable()) {
        return store
    }
    return ResumableContinuation(2, continuation)
}

fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcherType {
    val backingFieldMap = database.backingFieldMap
    var value = backingFieldMap.get("QueryDispatcher")
    // The first call for a database creates the dispatcher over the query executor and stores it
    // under the QueryDispatcher key, so later calls return that same instance.
    if (value == null) {
        val queryExecutor = database.queryExecutor
        value = ExecutorDispatcher(queryExecutor)
        backingFieldMap["QueryDispatcher"] = value
    }
    return value as CoroutineDispatcherType
}

fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcherType {
    val backingFieldMap = database.backingFieldMap
    var value = backingFieldMap.get("TransactionDispatcher")
    // Uses the same lazy caching as the query dispatcher, but over the transaction executor and
    // under its own key, so query and transaction work get separate dispatchers.
    if (value == null) {
        val transactionExecutor = database.transactionExecutor
        value = ExecutorDispatcher(transactionExecutor)
        backingFieldMap["TransactionDispatcher"] = value
    }
    return value as CoroutineDispatcherType
}

/**
 * Returns true only when both packed components are finite numbers; a NaN or infinite value in
 * either one gives false.
 */
fun isFiniteSize(size: Long): Boolean {
    val x = PackedOffset.getX(size)
    if (!java.lang.Float.isInfinite(x) && !java.lang.Float.isNaN(x)) {
        val y = PackedOffset.getY(size)
        if (!java.lang.Float.isInfinite(y) && !java.lang.Float.isNaN(y)) {
            return true
        }
    }
    return false
}

/**
 * Only the exact UNSPECIFIED bit pattern counts as unspecified; any other packed value, even one
 * holding NaN, is treated as specified.
 */
fun isSpecifiedSize(size: Long): Boolean = size != PackedOffset.UNSPECIFIED

fun toKClass(typeToken: Type): KClass<*> {
    // Reduces a Type to a KClass by recursing to its erasure: List<String> gives List, a wildcard
    // uses its first upper bound, and List<String>[] resolves to the component's class List rather
    // than to an array class.
    return when (typeToken) {
        is KClass<*> -> typeToken
        is Class<*> -> typeToken.kotlin
        is ParameterizedType -> toKClass(typeToken.rawType)
        is WildcardType -> {
            val upperBound = typeToken.upperBounds.first()
            toKClass(upperBound)
        }
        is GenericArrayType -> {
            val componentType = typeToken.genericComponentType
            toKClass(componentType)
        }
        else -> {
            // Type variables and any other Type implementation end up here and are rejected.
            throw IllegalArgumentException("typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual type is $typeToken ${typeToken::class}")
        }
    }
}

fun UiModifier.onGloballyPositioned(onGloballyPositioned: Function1<*, Unit>): UiModifier {
    // Appends the callback modifier after the existing chain through then, so earlier modifiers
    // stay first.
    return this.then(OnGloballyPositionedModifier(onGloballyPositioned))
}

fun Spec?.isCompatibleWith(other: Spec): Boolean {
    // A null receiver has no constraints, so it accepts any other spec.
    if (this == null) {
        return true
    }
    // Only two KeyedSpec instances can be compared by key; every other pairing is reported
    // incompatible.
    if (this !is KeyedSpec || other !is KeyedSpec) {
        return false
    }
    val cacheKey = this.cacheKey
    // A key counts only when a provider exists and the id is not Int.MIN_VALUE; without a key, or
    // when both specs are equal, they are compatible.
    val hasKey = this.keyProvider != null && cacheKey != null && cacheKey.id != Int.MIN_VALUE
    return if (hasKey && this != other) {
        // Unequal keyed specs stay compatible only when their cache keys match.
        this.cacheKey == other.cacheKey
    } else {
        true
    }
}

/**
 * allowContextual chooses between SerializerLookup.serializerOf and a strict recursive lookup; in
 * strict mode, any element or argument that has no serializer makes the whole call return null.
 */
fun SerializerScope.serializerFor(type: Type, allowContextual: Boolean): KSerializer<*>? {
    when (type) {
        is GenericArrayType -> {
            var componentType = type.genericComponentType
            // A wildcard component such as ? extends Foo is replaced by its first upper bound
            // before the lookup.
            if (componentType is WildcardType) {
                componentType = componentType.upperBounds.first()
            }
            val componentSerializer = if (allowContextual) {
                SerializerLookup.serializerOf(this, componentType)
            } else {
                this.serializerFor(componentType, false) ?: return null
            }
            // The array element class comes from the raw class of a parameterized component; other
            // component kinds, such as type variables, throw.
            val componentKClass = when (componentType) {
                is ParameterizedType -> (componentType.rawType as Class<*>).kotlin
                is KClass<*> -> componentType
                else -> throw IllegalStateException("unsupported type in GenericArray: ${componentType::class}")
            }
            return ArraySerializer(componentKClass, componentSerializer)
        }
        is Class<*> -> {
            val clazz = type
            // Only arrays of reference types get an ArraySerializer; primitive arrays such as
            // int[] and all non-array classes go to classSerializer with no type arguments.
            if (clazz.isArray() && !clazz.getComponentType().isPrimitive()) {
                val componentClass = clazz.getComponentType()
                val componentSerializer = if (allowContextual) {
                    SerializerLookup.serializerOf(this, componentClass)
                } else {
                    this.serializerFor(componentClass, false) ?: return null
                }
                val kotlinClass = componentClass.kotlin
                return ArraySerializer(kotlinClass, componentSerializer)
            }
            val kotlinClass = clazz.kotlin
            val typeArgs = emptyList<KSerializer<*>>()
            return SerializerLookup.classSerializer(this, kotlinClass, typeArgs)
        }
        is ParameterizedType -> {
            val classObj = type.rawType as Class<*>
            val typeArgs = type.actualTypeArguments
            // Type arguments keep declaration order, so in the collection branches below index 0
            // is the element or key and index 1 is the value.
            val serializers: List<KSerializer<*>> = if (allowContextual) {
                typeArgs.map { ty -> SerializerLookup.serializerOf(this, ty) }
            } else {
                typeArgs.map { ty -> this.serializerFor(ty, false) ?: return null }
            }
            // Set is tested before Collection because every Set is also a Collection and would
            // otherwise be serialized as a list.
            val parameterized = if (Set::class.java.isAssignableFrom(classObj)) {
                LinkedHashSetSerializer(serializers.get(0))
            } else if (List::class.java.isAssignableFrom(classObj) || Collection::class.java.isAssignableFrom(classObj)) {
                BuiltinSerializers.listSerializer(serializers.get(0))
            } else if (Map::class.java.isAssignableFrom(classObj)) {
                BuiltinSerializers.mapSerializer(serializers.get(0), serializers.get(1))
            } else if (Map.Entry::class.java.isAssignableFrom(classObj)) {
                MapEntrySerializer(serializers.get(0), serializers.get(1))
            } else if (Pair::class.java.isAssignableFrom(classObj)) {
                PairSerializer(serializers.get(0), serializers.get(1))
            } else if (Triple::class.java.isAssignableFrom(classObj)) {
                TripleSerializer(serializers.get(0), serializers.get(1), serializers.get(2))
            } else {
                val argsList = serializers.toList()
                val kotlinClass = classObj.kotlin
                val argsArray = argsList.toTypedArray()
                // For other generic classes, a built-in serializer matched on the argument
                // serializers is used if one exists; classSerializer is the fallback.
                val builtin = SerializerResolver.forTypeArgs(kotlinClass, *argsArray)
                if (builtin != null) {
                    builtin
                } else {
                    SerializerLookup.classSerializer(this, classObj.kotlin, argsList)
                }
            }
            return parameterized
        }
        is WildcardType -> {
            val upperBound = type.upperBounds
            val firstUpper = upperBound.first()
            // The first upper bound is resolved with allowContextual forced to true, whatever the
            // caller passed.
            return this.serializerFor(firstUpper, true)
        }
        else -> {
            throw IllegalArgumentException("typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual type is $type ${type::class}")
        }
    }
}

fun getStringResource(stringResId: Int, composer: UiComposer): String {
    composer.consume(CompositionLocals.localConfiguration)
    // The string comes from the resources of the Context provided through the composer.
    val context = composer.consume(CompositionLocals.localContext) as Context
    val resources = context.getResources()
    val result = resources.getString(stringResId)
    return result
}

fun toTileMode(tileMode: Int): Shader.TileMode {
    // 0 and any unrecognized code map to CLAMP; decal is used only on API 31 and above and falls
    // back to CLAMP on older devices.
    if (tileMode == 0) {
        return Shader.TileMode.CLAMP
    }
    if (tileMode == TileModeConstants.repeat) {
        return Shader.TileMode.REPEAT
    }
    if (tileMode == TileModeConstants.mirror) {
        return Shader.TileMode.MIRROR
    }
    if (tileMode != TileModeConstants.decal) {
        return Shader.TileMode.CLAMP
    }
    if (Build.VERSION.SDK_INT >= 31) {
        return TileModeResolver.decal()
    }
    return Shader.TileMode.CLAMP
}

/**
 * Without a Job in the context, the block runs directly. Otherwise the current job runs the block
 * and its result is returned.
 */
fun runInScope(block: Function1<Continuation<Any?>, Any?>, continuation: Continuation<*>): Any? {
    // The Job is looked up in the continuation's own coroutine context.
    val currentJob = continuation.context.get(JobElementHolder.Key)
    if (currentJob == null) {
        return SuspendRunner.runSuspending(block, continuation)
    }
    val scopeSetup = ScopedBlock(block, null)
    return currentJob.awaitResult(scopeSetup, continuation)
}
