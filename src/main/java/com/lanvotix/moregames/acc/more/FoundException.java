/*
 * A checked exception, since AndroidException extends Exception, that carries only a message.
 */
package com.lanvotix.moregames.acc.more;

import android.util.AndroidException;

public class FoundException extends AndroidException {


    public FoundException(String name) {
        super(name);
    }
}
