/*
 * Mutable HTTP response status line. parse fills version, code and reason from a text line,
 * toStatusLine joins them back with spaces, and isSuccessful checks for HTTP_OK. A code is stored
 * only when it matches an HttpStatus entry other than HTTP_INVALID.
 */
package unnamed;

import java.util.List;

public final class StatusLine implements StartLine {
    public HttpStatus status;
    public int statusCode;
    public String reasonPhrase;
    public String version;

    @Override // unnamed.StartLine
    public final boolean isSuccessful() {
        return this.status == HttpStatus.HTTP_OK;
    }

    @Override // unnamed.StartLine
    public final String toStatusLine() {
        return this.version + " " + this.statusCode + " " + this.reasonPhrase;
    }

    @Override // unnamed.StartLine
    public final void parse(String line) {
        // The line must split into at least three space-separated parts, otherwise it is rejected
        // at the end of the method.
        List parts = StringUtils.split(line, new String[]{" "}, 3, 2);
        if (parts.size() >= 3) {
            this.version = (String) parts.get(0);
            // A non-numeric code such as "abc" gives null and leads to the NumberFormatException
            // below.
            Integer code = kotlin.text.StringsKt.toIntOrNull((String) parts.get(1), 10);
            if (code != null) {
                int intValue = code;
                HttpStatus httpStatus2 = null;
                HttpStatus[] values = HttpStatus.values();
                // The first enum entry with a matching code is used; if none matches, the code
                // falls back to HTTP_INVALID.
                for (HttpStatus candidate : values) {
                    if (candidate.code == intValue) {
                        httpStatus2 = candidate;
                        break;
                    }
                }
                HttpStatus httpStatus = HttpStatus.HTTP_INVALID;
                if (httpStatus2 == null) {
                    httpStatus2 = httpStatus;
                }
                if (httpStatus2 != httpStatus) {
                    this.status = httpStatus2;
                    this.statusCode = httpStatus2.code;
                    this.reasonPhrase = httpStatus2.reason;
                    // The reason text from the line replaces the enum's standard reason set just
                    // before, so "HTTP/1.1 200 Fine" stores "Fine".
                    this.reasonPhrase = (String) parts.get(2);
                    return;
                }
                // A number with no enum entry is reported through Errors.fail, and no field is
                // changed.
                Errors.fail(DispatchingAction.concatWithInt(intValue, "unexpected status code:"));
                return;
            }
            throw new NumberFormatException("Invalid number format: '" + parts.get(1) + "'");
        }
        // A line with fewer than three parts is reported as a failed requirement, and the fields
        // keep their old values.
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

    @Override // unnamed.StartLine
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        HttpStatus httpStatus = this.status;
        int hashCode = httpStatus == null ? 0 : httpStatus.hashCode();
        int i = this.statusCode;
        String reason = this.reasonPhrase;
        int reasonHash = reason == null ? 0 : reason.hashCode();
        String version = this.version;
        int versionHash = version == null ? 0 : version.hashCode();
        // Combines the same four fields that equals compares with the multiplier 31, counting null
        // as 0, so equal status lines give equal hashes.
        return ((((hashCode * 31) + i) * 31 + reasonHash) * 31) + versionHash;
    }

    @Override
    public final String toString() {
        return Helpers2.appendTwo(new StringBuilder("StartLine(status=").append(this.status).append(", statusCode=").append(this.statusCode).append(", reasonPhrase=").append(this.reasonPhrase).append(", version="), this.version, ")");
    }
}
