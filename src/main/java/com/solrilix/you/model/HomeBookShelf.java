package com.solrilix.you.model;

import java.util.ArrayList;

/**
 * Wraps the list of books shown on the shelf.
 */
public class HomeBookShelf extends MYData {

	public ArrayList<BookInfo> books;
}
