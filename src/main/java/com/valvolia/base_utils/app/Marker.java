/*
 * Declares an empty package-private class with no members.
 */
package com.valvolia.base_utils.app;

class Marker {

}
