/*
 * Tests PPRBaseTreeModel, the multi-root model, on the served folder. The helpers turn the model's
 * child Enumeration into a Vector, and a list of nodes into the bracketed list of their labels,
 * such as [file.txt, sub]. The tests walk from the model's root down to sub/inner.txt and check
 * that getFather gives back the same node objects. They also check that a node is re-read after a
 * file is added and a PPRTreeNotification names it, and that a TreeWSNode gives its children as
 * PPRTreeNodeIF.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBJdialog.PPRTreeNotification;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeNodeIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATHookup;

import java.util.Collections;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PPRBaseTreeModelTest extends BaseTreeTestCase
{
  private static Vector children(PPRBaseTreeModel iModel, Object iNode)
  {
    // Collections.list drains the Enumeration into an ArrayList, which the Vector then copies, so
    // each call walks the model's children afresh.
    return new Vector(Collections.list(iModel.getChildren(iNode)));
  }

  private static String labels(PPRBaseTreeModel iModel, Vector iNodes)
  {
    Vector labels = new Vector();
    for (int i = 0; i < iNodes.size(); i++) labels.addElement(iModel.getLabel(iNodes.elementAt(i)));
    return labels.toString();
  }

  @Test
  public void walksFromTheRootToASubfolder()
  {
    PPRBaseTreeModel model = new PPRBaseTreeModel(_session);
    Vector roots = children(model, model.getRoot());
    assertEquals("[Remote File Tree]", labels(model, roots));
    Object tree = roots.elementAt(0);
    assertTrue(model.hasChildren(tree));

    Vector entries = children(model, tree);
    assertEquals("[file.txt, sub]", labels(model, entries));
    Object sub = entries.elementAt(1);
    assertTrue(model.hasChildren(sub));
    Vector inner = children(model, sub);
    assertEquals("[inner.txt]", labels(model, inner));

    // assertSame requires each parent to be the very node object handed out by getChildren, not an
    // equal copy.
    assertSame(sub, model.getFather(inner.elementAt(0)));
    assertSame(tree, model.getFather(sub));
    assertSame(model.getRoot(), model.getFather(tree));
  }

  @Test
  public void reexpandsANodeOnNotification() throws Exception
  {
    PPRBaseTreeModel model = new PPRBaseTreeModel(_session);
    PPRTreeNodeIF sub = (PPRTreeNodeIF) children(model, children(model, model.getRoot()).elementAt(0)).elementAt(1);
    // sub is expanded once before the file is added, so the read after the notification shows what
    // the notification changed.
    children(model, sub);
    _folder.newFile("sub/added.txt");

    // The notification names sub by its id and is sent through the session's hookup. The model is
    // expected to re-read sub, so the new file appears.
    CATHookup.getHookup(_session).sendNotification(new PPRTreeNotification(1, new PortalUID[] { sub.getId() }));
    assertEquals("[added.txt, inner.txt]", labels(model, children(model, sub)));
  }

  @Test
  public void givesTheNodeChildren()
  {
    PPRBaseTreeModel model = new PPRBaseTreeModel(_session);
    TreeWSNode tree = (TreeWSNode) children(model, model.getRoot()).elementAt(0);
    // The default root's node children are file.txt and sub, and sub's parent is that same root
    // node.
    PPRTreeNodeIF[] nodes = tree.getPPRNodeChildren();
    assertEquals(2, nodes.length);
    assertEquals("sub", nodes[1].getLabel());
    assertSame(tree, nodes[1].getParent());
  }
}
