/*
 * Tests the tree setting editor, a table of named, typed settings with a lock flag. Before each
 * test, catj.settings points at a fresh temporary folder and a session is created for
 * administrator. set fills the name, type, value and lock fields and calls onSet; click selects a
 * cell and fires onCellSelect. The table prints as a tab-separated header, then one tab-terminated
 * row per setting, with the lock shown as [x] or [ ].
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.catjdialog.CATCellSelection;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjsystem.CATSession;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PPRTreeSettingRepositoryContentTest
{
  static final String HEADER = "Name\tType\tLock\tValue\t";

  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();

  @Before
  public void settingsFolder()
  {
    // Saved settings go to a folder that JUnit removes after each test, so one test's saves cannot
    // reach another.
    System.setProperty("catj.settings", _folder.getRoot().getPath());
    new CATSession("administrator");
  }

  private PPRTreeSettingRepositoryContent openEditor() throws Exception
  {
    return (PPRTreeSettingRepositoryContent) CATDocumentManager.getDocumentManager(null).open(null, PPRTreeSettingRepositoryContent.class.getName());
  }

  private static void set(PPRTreeSettingRepositoryContent iEditor, String iName, String iType, String iValue, String iLock)
  {
    iEditor._Name.setText(iName);
    iEditor._ComboType.setSelection(iType);
    iEditor._Value.setText(iValue);
    iEditor._ComboLock.setSelection(iLock);
    // The handler is called directly, with nulls in place of the event arguments.
    iEditor.onSet(null, null, null);
  }

  private static void click(PPRTreeSettingRepositoryContent iEditor, int iRow, int iColumn)
  {
    iEditor._Content.setSelection(new CATCellSelection(iRow, iColumn));
    iEditor.onCellSelect(iEditor._Content, null, null);
  }

  @Test
  public void setsEachTypeSavesAndReadsBack() throws Exception
  {
    PPRTreeSettingRepositoryContent editor = openEditor();
    String[][] attributes = { { "a", "string", "/data" }, { "b", "integer", "3" }, { "c", "float", "1.5" },
                              { "d", "double", "0.25" }, { "e", "short", "7" }, { "f", "boolean", "true" },
                              { "g", "long", "40" }, { "h", "xml", "<tree/>" } };
    // Only the first attribute, a, is locked; every other one is set with lock false.
    for (int i = 0; i < attributes.length; i++) set(editor, attributes[i][0], attributes[i][1], attributes[i][2], i == 0 ? "true" : "false");
    // The editor saves and closes, and a second editor is opened below, so the expected table has
    // to come from what was written to the settings folder.
    editor.onSave(null, null, null);
    editor.onClose(null, null, null);

    StringBuffer table = new StringBuffer(HEADER);
    for (int i = 0; i < attributes.length; i++)
      table.append("\n" + attributes[i][0] + "\t" + attributes[i][1] + "\t" + (i == 0 ? "[x]" : "[ ]") + "\t" + attributes[i][2] + "\t");
    assertEquals(table.toString(), openEditor()._Content.toString());
  }

  @Test
  public void lockDeleteResetAndANumberThatDoesNotParse() throws Exception
  {
    PPRTreeSettingRepositoryContent editor = openEditor();
    set(editor, "depth", "integer", "3", "false");
    set(editor, "width", "long", "40", "false");
    set(editor, "depth", "integer", "three", "false");
    // Column 2 is Lock. Clicking it on row 0 toggles depth's lock, which the assertion then shows
    // as [x]. The earlier set with value three was expected to leave depth at 3 and add no row.
    click(editor, 0, 2);
    assertEquals(HEADER + "\ndepth\tinteger\t[x]\t3\t\nwidth\tlong\t[ ]\t40\t", editor._Content.toString());

    // Row 1 is width, which onDelete then removes.
    click(editor, 1, 0);
    editor.onDelete(null, null, null);
    assertEquals(HEADER + "\ndepth\tinteger\t[x]\t3\t", editor._Content.toString());

    // Reset is expected to leave only the header, removing even the locked depth row.
    editor.onReset(null, null, null);
    assertEquals(HEADER, editor._Content.toString());
  }
}
