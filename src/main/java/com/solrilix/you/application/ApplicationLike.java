/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.solrilix.you.application;

public class ApplicationLike {
}
