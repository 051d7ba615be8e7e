package unnamed

class SwitchMapper<T, R>(private val type: Int, private val mapper: (T) -> R) : Mapper<T, R> {
    // 모든 type 에서 mapper 의 결과를 그대로 반환한다.
    override fun apply(o: T): R {
        return mapper(o)
    }

}
