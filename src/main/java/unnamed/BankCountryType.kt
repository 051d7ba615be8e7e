package unnamed

enum class BankCountryType {
    US
}
