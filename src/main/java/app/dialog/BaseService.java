/*
 * Base Android service subclass exposing a zero-valued static flags constant.
 */
package app.dialog;

import android.app.Service;

public abstract class BaseService extends Service
{
    public static final int defaultFlags;
    
    static {
        defaultFlags = 0;
    }
}
