package com.sellania.mymehndi.constant;

/**
 * Device_Width and Device_Height are mutable statics, unset until assigned elsewhere.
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
