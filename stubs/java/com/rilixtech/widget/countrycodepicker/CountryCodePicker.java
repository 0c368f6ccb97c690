/* Stand-in for the rilixtech CountryCodePicker (not served here): a plain country picker whose dialing codes come from libphonenumber and names from the locale data; its default country is the device locale's. */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends Spinner {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private final List<Country> countries = new ArrayList<>();
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        PhoneNumberUtil util = PhoneNumberUtil.createInstance(context);
        for (String region : util.getSupportedRegions()) {
            countries.add(new Country(region, util.getCountryCodeForRegion(region)));
        }
        Collections.sort(countries, (a, b) -> a.getName().compareTo(b.getName()));
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, countries));
        setCountryForNameCode(getDefaultCountryNameCode());
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onCountrySelected(countries.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** A display option of the full picker; the plain picker has none to change. */
    public void g(boolean enabled) {
    }

    /** The plain picker leaves the number field as typed. */
    public void registerPhoneNumberTextView(EditText phoneNumberField) {
    }

    public String getDefaultCountryNameCode() {
        return Locale.getDefault().getCountry();
    }

    public void setCountryForNameCode(String nameCode) {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).nameCode.equalsIgnoreCase(nameCode)) {
                setSelection(i);
                return;
            }
        }
    }

    public String getSelectedCountryCode() {
        return String.valueOf(countries.get(getSelectedItemPosition()).phoneCode);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }
}
