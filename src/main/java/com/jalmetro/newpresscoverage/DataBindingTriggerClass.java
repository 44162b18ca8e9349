/*
 * Empty class in the app package; it declares no fields or methods.
 */
package com.jalmetro.newpresscoverage;

public class DataBindingTriggerClass {
}
