package unnamed;

import java.util.List;

public final class StatusLine implements AbstractFieldElement {
    public Base64Codec status;
    public int statusCode;
    public String reasonPhrase;
    public String version;

    @Override // unnamed.AbstractFieldElement
    public final boolean isSuccessful() {
        // True only for HTTP_OK, not for other success codes.
        return this.status == Base64Codec.HTTP_OK;
    }

    @Override // unnamed.AbstractFieldElement
    public final String toStatusLine() {
        return this.version + " " + this.statusCode + " " + this.reasonPhrase;
    }

    @Override // unnamed.AbstractFieldElement
    public final void parse(String line) {
        // Expects at least version, code and reason as the first three parts, e.g. "HTTP/1.1 404
        // Not Found".
        List parts = StringUtils.split(line, new String[]{" "}, 3, 2);
        if (parts.size() >= 3) {
            this.version = (String) parts.get(0);
            // A code that is not a base-10 integer raises a number error.
            Integer code = StringConversions.toIntOrNull(10, (String) parts.get(1));
            if (code != null) {
                int intValue = code;
                Base64Codec base64Codec2 = null;
                Base64Codec[] values = Base64Codec.values();
                // Linear lookup by numeric code. Codes with no enum entry map to HTTP_INVALID and
                // are rejected as an illegal state.
                for (Base64Codec candidate : values) {
                    if (candidate.code == intValue) {
                        base64Codec2 = candidate;
                        break;
                    }
                }
                Base64Codec base64Codec = Base64Codec.HTTP_INVALID;
                if (base64Codec2 == null) {
                    base64Codec2 = base64Codec;
                }
                if (base64Codec2 != base64Codec) {
                    this.status = base64Codec2;
                    this.statusCode = base64Codec2.code;
                    this.reasonPhrase = base64Codec2.reason;
                    // The reason text from the line itself replaces the enum's reason phrase.
                    this.reasonPhrase = (String) parts.get(2);
                    return;
                }
                Errors.fail(DispatchingAction.concatWithInt(intValue, "unexpected status code:"));
                return;
            }
            NumberErrors.raise();
            return;
        }
        // Lines with fewer than three parts fail the requirement check.
        Errors.throwIllegalArgumentMessage("Failed requirement.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StatusLine) {
            StatusLine statusLine = (StatusLine) obj;
            if (ObjectUtils.areEqual(this.status, statusLine.status) && this.statusCode == statusLine.statusCode && ObjectUtils.areEqual(this.reasonPhrase, statusLine.reasonPhrase) && ObjectUtils.areEqual(this.version, statusLine.version)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // unnamed.AbstractFieldElement
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        Base64Codec base64Codec = this.status;
        int hashCode = base64Codec == null ? 0 : base64Codec.hashCode();
        int i = this.statusCode;
        String reason = this.reasonPhrase;
        int reasonHash = reason == null ? 0 : reason.hashCode();
        String version = this.version;
        int versionHash = version == null ? 0 : version.hashCode();
        // Standard 31-multiplier combination of the same four fields that equals compares.
        return ((((hashCode * 31) + i) * 31 + reasonHash) * 31) + versionHash;
    }

    @Override
    public final String toString() {
        return Helpers2.appendTwo(new StringBuilder("StartLine(status=").append(this.status).append(", statusCode=").append(this.statusCode).append(", reasonPhrase=").append(this.reasonPhrase).append(", version="), this.version, ")");
    }
}
