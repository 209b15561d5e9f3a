package com.solrilix.you.model;

/**
 * A category of the home feeds: its id, its spelling and the category ids it covers.
 */
public class MYPromote extends MYData {

    private static final long serialVersionUID = 1L;
    public String cat_spell;
    public String cat_ids;
    public String name;

    public String getId() {
        return id;
    }
}
