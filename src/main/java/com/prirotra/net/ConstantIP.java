package com.prirotra.net;

/**
 * The server's address, the AES key it shares with the app, and the logged-in user.
 */
public class ConstantIP {
    /**
     * The server on this machine; the system property "prirotra.url" points it elsewhere.
     */
    public static String URL = System.getProperty("prirotra.url", "http://127.0.0.1:18080/");
    public static String key = "cenco_ycm_key_16";
    /**
     * Empty until login sets it; tests clear it and set it directly.
     */
    public static String UID = "";
}
