/*
 * Immutable pair of a captcha id and its SVG text, with field-based equals, hashCode and toString.
 */
package app.api;

public final class CaptchaData {
    public final String captchaId;
    public final String captchaSvg;

    public CaptchaData(String captchaId, String captchaSvg) {
        this.captchaId = captchaId;
        this.captchaSvg = captchaSvg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptchaData)) {
            return false;
        }
        CaptchaData captchaData = (CaptchaData) obj;
        return h4.a_2.d(this.captchaId, captchaData.captchaId) && h4.a_2.d(this.captchaSvg, captchaData.captchaSvg);
    }

    public int hashCode() {
        // Computes id hash times 31 plus the SVG hash, covering the same two fields that equals
        // compares.
        return this.captchaSvg.hashCode() + (this.captchaId.hashCode() * 31);
    }

    public String toString() {
        return "CaptchaData(captchaId=" + this.captchaId + ", captchaSvg=" + this.captchaSvg + ")";
    }
}
