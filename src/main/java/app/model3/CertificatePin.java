package app.model3;

import java.util.List;

public enum CertificatePin {
    ;

    private final String pattern;
    private final List<String> hosts;

    CertificatePin(String pattern, List<String> hosts) {
        this.pattern = pattern;
        this.hosts = hosts;
    }

    public String getPattern() {
        return pattern;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
