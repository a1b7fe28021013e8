package com.ca.brightstor.arcserve.provider.command.backup.jjtparser;

import com.ca.brightstor.arcserve.provider.command.jjtparser.ParsedNode;

/**
 * The base of the ca_backup parse tree nodes: a JJTree node that also carries
 * the symbols (ParsedNode) the visitor reads.
 */
public class SimpleNode extends ParsedNode implements Node {
    protected Node parent;
    protected Node[] children;
    protected int id;

    public SimpleNode(int id) {
        this.id = id;
    }

    public SimpleNode(BackupGrammar p, int id) {
        super(p);
        this.id = id;
    }

    /**
     * The text of a token, without the quotation marks around a quoted value.
     */
    public static String tokenToString(Token t) {
        String s = t.image;
        if (s.length() > 1 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    public void jjtOpen() {
    }

    public void jjtClose() {
    }

    public void jjtSetParent(Node n) {
        parent = n;
    }

    public Node jjtGetParent() {
        return parent;
    }

    public void jjtAddChild(Node n, int i) {
        if (children == null) {
            children = new Node[i + 1];
        } else if (i >= children.length) {
            Node[] c = new Node[i + 1];
            System.arraycopy(children, 0, c, 0, children.length);
            children = c;
        }
        children[i] = n;
    }

    public Node jjtGetChild(int i) {
        return children[i];
    }

    public int jjtGetNumChildren() {
        return (children == null) ? 0 : children.length;
    }

    public Object jjtAccept(BackupGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }

    public Object childrenAccept(BackupGrammarVisitor visitor, Object data) {
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                children[i].jjtAccept(visitor, data);
            }
        }
        return data;
    }

    public String toString() {
        return BackupGrammarTreeConstants.jjtNodeName[id];
    }
}
