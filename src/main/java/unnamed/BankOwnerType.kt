package unnamed

enum class BankOwnerType {
    INDIVIDUAL
}
