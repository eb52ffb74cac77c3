/*
 * Carries the outcome of a captcha request as a success flag, optional CaptchaData and optional
 * error text; equals, hashCode and toString use all three.
 */
package app.api;

public final class CaptchaResponse {
    public final boolean success;
    public final CaptchaData data;
    public final String error;

    /**
     * Shorthand for a failure: success is false, data is null, and only the error text is set.
     */
    public CaptchaResponse(String error) {
        this(false, null, error);
    }

    public CaptchaResponse(boolean success, CaptchaData data, String error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptchaResponse)) {
            return false;
        }
        CaptchaResponse captchaResponse = (CaptchaResponse) obj;
        return this.success == captchaResponse.success &&
                h4.a_2.d(this.data, captchaResponse.data) &&
                h4.a_2.d(this.error, captchaResponse.error);
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0. Example: success false with data and error null gives
        // 1237*31 = 38347, and one more *31 step gives 1188757.
        int result = Boolean.hashCode(this.success) * 31;
        CaptchaData captchaData = this.data;
        int hashCode = (result + (captchaData == null ? 0 : captchaData.hashCode())) * 31;
        String error = this.error;
        return hashCode + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CaptchaResponse(success=" + this.success + ", data=" + this.data + ", error=" + this.error + ')';
    }
}
