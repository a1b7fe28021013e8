package com.ca.brightstor.arcserve.provider.agent.data;

/**
 * One line of the attributes of a browsed database ("Attributes" entity): a
 * name and its value, or a section heading (seperator) with an empty value.
 */
public class Attribute {

    private String left;

    private String right;

    private boolean seperator;

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public boolean isSeperator() {
        return seperator;
    }

    public void setSeperator(boolean seperator) {
        this.seperator = seperator;
    }
}
