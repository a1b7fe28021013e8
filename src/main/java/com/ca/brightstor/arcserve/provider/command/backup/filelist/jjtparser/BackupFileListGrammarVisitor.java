/*
 * One visit overload per node class plus a SimpleNode overload; each node's jjtAccept picks the
 * overload for its own class, so a new node class needs an overload here and in every
 * implementation. The data argument is passed through, and the returned value becomes the result
 * of jjtAccept.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

public interface BackupFileListGrammarVisitor
{
  /**
   * Java chooses overloads by static type, so this is the one used whenever the argument is typed
   * only as SimpleNode.
   */
  public Object visit(SimpleNode node, Object data);
  public Object visit(ASTStart node,        Object data);
  public Object visit(ASTfilesystem node,      Object data);
  public Object visit(ASTvolumeoptions node,        Object data);
  public Object visit(ASTfilesystemvol node,   Object data);
  public Object visit(ASTfilesystempath node,  Object data);
  public Object visit(ASTfilesystemfullpath node,  Object data);
  public Object visit(ASTfsfile node,  Object data);
  public Object visit(ASTfilelist node,          Object data);
  public Object visit(ASTinputfile node,  Object data);
  public Object visit(ASTvolscan node,  Object data);
  public Object visit(ASTvolcompare node,  Object data);
  public Object visit(ASTvolgroomdisable node,  Object data);
  public Object visit(ASTvolsessionpw node,  Object data);
  public Object visit(ASTvolencryption node,  Object data);
  public Object visit(ASTvolcompression node,  Object data);
  public Object visit(ASTpriority node,  Object data);
}
