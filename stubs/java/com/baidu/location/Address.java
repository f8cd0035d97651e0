// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves. Written
// from the app's callers; not the vendor's code.
package com.baidu.location;

/** Address of a fix; {@code address} is null when unknown. */
public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
