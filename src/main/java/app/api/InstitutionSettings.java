/*
 * Immutable set of texts for institution reports: a title, the institution's name, address and
 * phone, and a footer. Every field may be null. Equality, hashing and the text form all treat the
 * five fields in the same declaration order.
 */
package app.api;

import h4.a_2;
import support.ViewFactory;

public final class InstitutionSettings {
    public final String reportTitle;
    public final String institutionName;
    public final String institutionAddress;
    public final String institutionPhone;
    public final String footerText;

    /**
     * Stores each argument as passed, with nothing trimmed or checked, so an empty string and null
     * remain different values for equals.
     */
    public InstitutionSettings(String reportTitle, String institutionName, String institutionAddress,
            String institutionPhone, String footerText) {
        this.reportTitle = reportTitle;
        this.institutionName = institutionName;
        this.institutionAddress = institutionAddress;
        this.institutionPhone = institutionPhone;
        this.footerText = footerText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstitutionSettings)) {
            return false;
        }
        InstitutionSettings other = (InstitutionSettings) o;
        String reportTitle = other.reportTitle;
        // The first mismatching field returns false, so all five must match for equality.
        if (!a_2.d(this.reportTitle, reportTitle)) {
            return false;
        }
        if (!a_2.d(institutionName, other.institutionName)) {
            return false;
        }
        if (!a_2.d(institutionAddress, other.institutionAddress)) {
            return false;
        }
        if (!a_2.d(institutionPhone, other.institutionPhone)) {
            return false;
        }
        if (!a_2.d(footerText, other.footerText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String reportTitle = this.reportTitle;
        // The hash starts from the title rather than from a seed, and each later field is added
        // before multiplying by 31; with all five fields null, the result is 0.
        int hashTitle = (reportTitle == null ? 0 : reportTitle.hashCode()) * 31;
        String institutionName = this.institutionName;
        int hashName = (hashTitle + (institutionName == null ? 0 : institutionName.hashCode())) * 31;
        String institutionAddress = this.institutionAddress;
        int hashAddress = (hashName + (institutionAddress == null ? 0 : institutionAddress.hashCode())) * 31;
        String institutionPhone = this.institutionPhone;
        int hashPhone = (hashAddress + (institutionPhone == null ? 0 : institutionPhone.hashCode())) * 31;
        String footerText = this.footerText;
        // footerText is the last term, so it is added without a further multiplication by 31.
        return hashPhone + (footerText != null ? footerText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces InstitutionSettings(reportTitle=..., ...) in field order, with footerText and
        // the closing parenthesis appended by ViewFactory.appendLast.
        return ViewFactory.appendLast(new StringBuilder("InstitutionSettings(reportTitle=").append(reportTitle)
                .append(", institutionName=").append(institutionName).append(", institutionAddress=")
                .append(institutionAddress).append(", institutionPhone=").append(institutionPhone)
                .append(", footerText="), footerText, ")");
    }
}
