package com.sellania.mymehndi.constant;

/**
 * Device_Width and Device_Height are mutable statics, set from the display metrics when CategoryActivity starts.
 */
public class Constant {
    public static int Device_Width;
    public static int Device_Height;
    /**
     * Column names shared with the favorites table schema in DBConstants.
     */
    public static final String FAVORITES_ID = "fav_id";
    public static final String FAVORITES_IMG = "fav_image";
}
