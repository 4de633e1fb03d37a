/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solvano.xgbz.base;

class Placeholder {

}
