/* Stand-in for the MSA (MIIT) OAID SDK's ID supplier. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
