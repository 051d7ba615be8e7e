package unnamed;

public final class ConstantsHolder {
    public static final ConstantsHolder instance = new ConstantsHolder();
    
    private ConstantsHolder() {
    }
    static {
        // Reading the companion makes sure AppConfig is initialized first.
        AppConfig.Companion companion = AppConfig.Companion;
        schemaVersion = 9;
    }
    
    /**
     * Blank final: the static block is its only assignment, so every reader sees 9.
     */
    public static final int schemaVersion;
    
}
