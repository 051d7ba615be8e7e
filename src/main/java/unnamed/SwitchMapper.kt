package unnamed

import io.reactivex.functions.Function

class SwitchMapper<T : Any, R>(private val type: Int, private val mapper: (T) -> R) : Function<T, R> {
    // 모든 type 에서 mapper 의 결과를 그대로 반환한다.
    override fun apply(o: T): R {
        return mapper(o)
    }

}
