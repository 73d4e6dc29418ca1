/*
 * Body of api.UPDATE. Gson writes each field under its own name, so renaming a field changes the
 * JSON key the server receives.
 */
package com.zenvetec.d3playing.api;

// The profile update: who asks (username, token, subdomain) and the profile's fields
public class UpdateSendData {
    /**
     * These package-private fields have no getters because Gson reads them by reflection. By
     * default Gson leaves out null fields, so an argument passed as null is missing from the JSON
     * rather than sent as null.
     */
    String username, token, subdomain, name, email, mobile, dob, gender, address, city, state, pincode,
            bank_name, account_holder, account_number, ifsc, upi, paytm, phonepe;

    /**
     * The arguments are assigned in field order. With nineteen String parameters, swapping two
     * still compiles, so callers must keep this exact order.
     */
    public UpdateSendData(String username, String token, String subdomain, String name, String email,
                          String mobile, String dob, String gender, String address, String city, String state,
                          String pincode, String bank_name, String account_holder, String account_number,
                          String ifsc, String upi, String paytm, String phonepe) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.dob = dob;
        this.gender = gender;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pincode = pincode;
        this.bank_name = bank_name;
        this.account_holder = account_holder;
        this.account_number = account_number;
        this.ifsc = ifsc;
        this.upi = upi;
        this.paytm = paytm;
        this.phonepe = phonepe;
    }
}
