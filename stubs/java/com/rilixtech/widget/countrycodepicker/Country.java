/* Stand-in for the rilixtech CountryCodePicker (not served here): a plain country picker whose dialing codes come from libphonenumber and names from the locale data; its default country is the device locale's. */
package com.rilixtech.widget.countrycodepicker;

import java.util.Locale;

public class Country {
    final String nameCode;
    final int phoneCode;

    Country(String nameCode, int phoneCode) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
    }

    public String getName() {
        return new Locale("", nameCode).getDisplayCountry();
    }

    @Override
    public String toString() {
        return getName() + " (+" + phoneCode + ")";
    }
}
