package com.solrilix.you.model;

import java.io.Serializable;

/**
 * Base of every model parsed from an answer; mAdData marks a list row that holds a native ad
 * instead of content.
 */
public class MYData implements Serializable {

    private static final long serialVersionUID = 1L;
    public String id;
    public Object mAdData;
}
