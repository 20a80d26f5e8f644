/* Backend stand-in: a refused request; its message is the envelope's msg, which the app shows to the user. */
package com.torvelio.gongjianwang.stubserver;

public class Fail extends Exception {
    public Fail(String message) {
        super(message);
    }
}
