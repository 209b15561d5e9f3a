/*
 * Integer tab ids 0 to 4 for the five tabs, -1 for unknown, and a source-only annotation for
 * parameters that hold one of these ids.
 */
package com.solrilix.you.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class HomeTab {

    public static final int COUNT = 5;

    public static final int Unknown = -1;
    public static final int Home    = 0;
    public static final int Category = 1;
    public static final int Plus = 2;

    // 购物车
    public static final int Cart = 3;

    // 我
    public static final int Me = 4;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    public @interface Tab {
    }
}
