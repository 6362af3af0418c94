/*
 * Card payload, carried as JSON in custom messages and as a Serializable intent extra.
 */
package com.allqj.tim.helper;

import java.io.Serializable;

public class CustomMessage implements Serializable {

    public int cardType;
    public String cardContent;
}
