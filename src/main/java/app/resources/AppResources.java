/*
 * Holds one static drawable resource id, assigned when the class initialises.
 */
package app.resources;

import com.zenvemex.iycp.R;

public abstract class AppResources
{
    public static final int iconResourceId;
    
    static {
        iconResourceId = R.drawable.icon_resource;
    }
}
