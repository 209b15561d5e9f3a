package com.solrilix.you.model;

/**
 * The signed-in user as stored locally, a row of the MY_USER table that MYUserDao reads and
 * writes; id is its key.
 */
public class MYUser {

    private Long id;
    private String name;

    public MYUser() {
    }

    public MYUser(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
