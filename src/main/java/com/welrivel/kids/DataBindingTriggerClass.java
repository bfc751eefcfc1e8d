/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.welrivel.kids;

public class DataBindingTriggerClass {}
