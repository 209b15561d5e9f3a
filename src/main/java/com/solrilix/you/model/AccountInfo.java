/*
 * Account record with name, relation, num and photo strings.
 */
package com.solrilix.you.model;

public class AccountInfo extends MYData {
    public String name;
    public String relation;
    public String num;
    public String photo;
}
