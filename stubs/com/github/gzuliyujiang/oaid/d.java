/*
 * Stand-in for the OAID library's result callback (the library is not served here).
 */
package com.github.gzuliyujiang.oaid;

public interface d {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
