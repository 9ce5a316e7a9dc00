package app.model3;

public enum SslProfile {
    ;

    private final String hostPattern;
    private final String certificatePath;

    SslProfile(String hostPattern, String certificatePath) {
        this.hostPattern = hostPattern;
        this.certificatePath = certificatePath;
    }

    public String getHostPattern() {
        return hostPattern;
    }

    public String getCertificatePath() {
        return certificatePath;
    }
}
