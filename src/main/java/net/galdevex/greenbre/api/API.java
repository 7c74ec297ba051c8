/*
 * Declares an empty public class with no fields or methods.
 */
package net.galdevex.greenbre.api;

public class API {

}
