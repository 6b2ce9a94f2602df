/*
 * Edits the attributes of one settings repository through a four-column table: name, type, lock
 * (check box) and value. onCreate fixes the environment, user and repository names and opens a
 * CATSetting for the environment. It then loads the attributes with update and binds itself as the
 * table model. update fills four parallel arrays indexed by row, which getCell, getCheck and
 * onCellSelect read. The edit callbacks onSet, onDelete, onSave and onReset write through the
 * CATSetting under the repository name, then call update to reload the arrays and refresh the
 * table.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.catjdialog.CATCellSelection;
import com.lanvebex.catjdialog.CATComboBox;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATKeyTableModel;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATMessageBox;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjdialog.CATTableModel;
import com.lanvebex.catjdialog.CATTableModelTypeEx;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjsystem.CATSetting;
import com.lanvebex.catjsystem.CATSystemException;
import com.lanvebex.catjsystem.CATTrace;
import com.lanvebex.catjsystem.catjsyenv.CATEnvironment;
import com.lanvebex.catjsystem.catjsysetting.CATSettingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * This class is the table model of the tree setting editor
 */

public class PPRTreeSettingRepositoryContent extends CATTableModel
           implements CATTableModelTypeEx
{
  // -- tracer
  private static CATTrace trace=CATTrace.getTrace("PPRTreeSettingRepositoryContent");

  //-- Associated settings
  private CATSetting _manager=null;

  /**
   * Set by onCreate. _repositoryName is the key passed to every CATSetting read and write.
   */
  private String _envName;      // current env name
  private String _userName;     // current user name
  private String _repositoryName;   // APP repository name

  //-- Repository content

  private String []   _names;     // attributes name
  /**
   * _names, _values, _types and _locks are parallel arrays of equal length indexed by table row,
   * rebuilt as a whole by update.
   */
  private String []   _values;    // attributes value
  /**
   * Type codes 1 to 8 are shown as string, integer, float, double, short, boolean, long and xml;
   * onSet maps those names back to setters.
   */
  private Integer [] _types;    // attributes value type
  private Integer[]   _locks;     // attributes lock

  //-- Internal frame components

 public CATTable        _Content;   //table
 public CATFrame         _Frame;      // editor frame
 public CATTextField     _Name;      // Name text field
 public CATLabel         _Title;     // title
 public CATTextField     _Value;     // Value text field
 public CATTextField     _Type;      // Type text field
 public CATComboBox      _ComboType; // Type combo box
 public CATComboBox      _ComboLock; // Lock combo box

 /**
  * Callbacks :
  * These callbacks are called by the dialog automaton
  */

  public void onCreate(CATDialog iSource, CATNotification iNotif, Object iObj)
  {

    CATDocumentManager.getDocument(_Frame);

    _envName="TreeEnv";
    _userName="Administrator";
    _repositoryName="RootInfo";

    // The setting is opened only once. If construction fails, _manager stays null and update
    // returns at once, leaving the table with no rows.
    if ( _manager==null )
    {
      try
      {

        // Get CATSetting from current Env Name
        CATEnvironment EnvSet=new CATEnvironment(_envName);
        _manager=new CATSetting(EnvSet, false);
      }
      catch (CATSystemException e)
      {
        new CATMessageBox(_Frame,"Init failed");
      }
    }

    // trace
    System.out.println("_envName="+_envName+" / _userName="+_userName+
                       " / _repositoryName="+_repositoryName);

    // update()
    update();

    // updates title
    _Title.setTitle(_envName+" / "+_userName+" / "+_repositoryName);

    // creates table content
    _Content.setModel(this);

  }


  /**
   * Returns empty text until the arrays are loaded. The lock column has no text because it is
   * drawn as a check box through getCheck. Column 1 maps the type code to a name, e.g. code 3
   * gives "float" and code 9 gives "unknown type"; column 3 is the value text and column 0 the
   * name.
   */
  public String getCell(int iRow,int iColumn)
  {
    if ( _names==null || _types==null || _locks==null )
      return "";

    // Out-of-range columns and rows return a message string instead of throwing.
    if ( iColumn>=getColumnCount() )
      return "invalid column: "+iColumn;

    if ( iRow>=_names.length )
      return "invalid row: "+iRow;

    if ( _names==null )
      return "";

    if(iColumn==2) return "";

    if ( iColumn==1 )
    {
      if ( _types[iRow].intValue()==1 )  return "string";
      if ( _types[iRow].intValue()==2 )  return "integer";
      if ( _types[iRow].intValue()==3 )  return "float";
      if ( _types[iRow].intValue()==4 )  return "double";
      if ( _types[iRow].intValue()==5 )  return "short";
      if ( _types[iRow].intValue()==6 )  return "boolean";
      if ( _types[iRow].intValue()==7 )  return "long";
      if ( _types[iRow].intValue()==8 )  return "xml";

      return "unknown type";

    }
    if ( iColumn==3 ) return _values[iRow];
    if ( iColumn==0 )return _names[iRow];

    return new String("invalid");
  }

  public boolean getCheck(int iRow,int iColumn)
  {
    // Any nonzero lock code counts as checked.
    return (_locks[iRow].intValue()==0)?false:true;
  }

  public void setCheck(int iRow,int iColumn,boolean newVal)
  {
    // Changes only the local array as 1 or 0; nothing reaches the repository until onSet runs.
    _locks[iRow]=(newVal==true)?new Integer(1):new Integer(0);
  }

  public String getLink(int iRow,int iColumn)
  {
    return null;
  }

  public int getColumnCount()
  {
    // Column order is name, type, lock, value, which must match getCell, getColumnTitle and
    // getType.
    return 4;
  }


  public String getColumnTitle(int iColumn)
  {
    // Each title is looked up by NLS key, with the English text as fallback.
    if ( iColumn==0 ) return _Frame.getNLS("Column.Name","Name");
    if ( iColumn==3 ) return _Frame.getNLS("Column.Value","Value");
    if ( iColumn==2 ) return _Frame.getNLS("Column.Lock","Lock");
    if ( iColumn==1 ) return _Frame.getNLS("Column.Type","Type");
    return new String("unknown");
  }

  public String getImage(int iRow,int iColumn)
  {
    // Every cell gets the same image.
    return "Folder.gif";
  }

  public int getRowCount()
  {
    if ( _names==null ) return 0;
    return _names.length;
  }

  public int getType(int iRow,int iColumn)
  {
    // the lock column is shown as a check box
    if(iColumn==2) return 2;
    // Every column except the lock column has type 0.
    return 0;
  }


  public void onCellSelect(CATDialog iSource, CATNotification iNotif, Object iObj)
  {
    CATCellSelection selec=((CATTable)iSource).getSelection();
   
    // A click in the lock column flips the row's lock in the array, e.g. 0 becomes 1 and any
    // nonzero value becomes 0.
    if ( selec._column==2 )
    {   
        // update lock value
      if ( _locks[selec._row].intValue()==0 ) 
      {
        _locks[selec._row]=new Integer(1);
      }
      else 
      {
        _locks[selec._row]=new Integer(0);
      }
    }
   
    //update type & value fields
    _Name.setText(_names[selec._row]);
    
    // The selected row is copied into the edit fields so that onSet writes these values back.
    _Value.setText(_values[selec._row]);
   
    String type =null;
    if ( _types[selec._row].intValue() == 1 )
    {
      type = new String("string");
    }
    else if ( _types[selec._row].intValue()==2 )
    {
      type = new String("integer");
    }
    else if ( _types[selec._row].intValue()==3 )
    {
      type = new String("float");
    }
    else if ( _types[selec._row].intValue()==4 )
    {
      type = new String("double");
    }
    else if ( _types[selec._row].intValue()==5 )
    {
      type = new String("short");
    }
    else if ( _types[selec._row].intValue()==6 )
    {
      type = new String("boolean");
    }
    else if ( _types[selec._row].intValue()==7 )
    {
      type = new String("long");
    }
    else if ( _types[selec._row].intValue()==8 )
    {
      type = new String("xml");
    }
    else
    {
      type = new String("unknown type");
    }

    // The combo receives the same type names getCell shows, so onSet can map the selection back to
    // a setter.
    _ComboType.setSelection(type);
    // The lock combo reflects the lock just toggled. For a lock-column click, onSet then runs with
    // the fields filled above, writing the new lock to the repository and reloading the arrays.
    if ( _locks[selec._row].intValue() != 0 )
    {
      _ComboLock.setSelection("true");
    }
    else
    {
      _ComboLock.setSelection("false");
    }

	// Apply the change on the Lock
    if(selec._column==2)
      onSet(null,null,null);

    ((CATKeyTableModel)_Content.getModel()).refreshContent();

  }



  /**
   * Document changes need no handling here.
   */
  public void onDocumentChanged(CATDialog iSource,CATNotification iNotif, Object iObj)
  {
  }

  /**
   * onClose :       closes the dialog frame
   */
  public void onClose(CATDialog iSource,
		      CATNotification iNotif,
		      Object iObj){
    // Closes the editor by unstacking the frame's document manager.
    CATDocumentManager.getDocumentManager(_Frame).unstack();
  }

  /**
   * onRefresh :     refresh repositories content
   */
  public void onRefresh(CATDialog iSource,
		      CATNotification iNotif,
		      Object iObj){
    // Rereads the repository into the arrays and refreshes the table.
    update();
  }

  /**
   * onSave :        save changes
   */
  public void onSave(CATDialog iSource,
		      CATNotification iNotif,
		      Object iObj)
  {
    // Saving persists the repository. update runs whether or not saving failed.
    try
    {
      // save repository
      _manager.saveRepo(_repositoryName);
    }
    catch (CATSettingException e)
    {
      new CATMessageBox(_Frame,"Save Failed");
    }
    update();
  }

  /**
   * onReset :       reset default values
   */
  public void onReset(CATDialog iSource, CATNotification iNotif, Object iObj)
  {
    // Resets the repository through the setting; the table is reloaded even after a failure.
    try
    {
      // reset repository
      _manager.resetRepo(_repositoryName);
    }
    catch (CATSettingException e)
    {
      new CATMessageBox(_Frame,"Reset Failed");
    }
    update();

  }

  /**
   * onSet :         set local attributes
   */
  public void onSet(CATDialog iSource, CATNotification iNotif, Object iObj)
  {
    // Name, type, value and lock come from the edit fields; a lock of "true" becomes 1, anything
    // else 0. The value is parsed with the wrapper of the chosen type, e.g. type "integer" with
    // value "42" calls setInt with 42. A type name matching no branch writes nothing.
    try
    {
      String         name   = _Name.getText();
      String         type   = _ComboType.getSelection();
      String         value  = _Value.getText();
      Integer        lock;

      String tmpLock = _ComboLock.getSelection();
     
      if(tmpLock.equals("true"))
      {
        lock = new Integer(1);
       
      }
      else
      {
        lock = new Integer(0);
      }

      if(type.equals("string"))
      {
        _manager.setString(_repositoryName, name, value, lock.intValue());
      }
      else if(type.equals("integer"))
      {
        // Text such as "4x2" throws NumberFormatException here, which the catch below absorbs.
        Integer intval = new Integer(value);
        _manager.setInt(_repositoryName, name, intval, lock.intValue());
      }
      else if(type.equals("float"))
      {
        Float floatval = new Float(value);
        _manager.setFloat(_repositoryName, name, floatval, lock.intValue());
      }
      else if(type.equals("double"))
      {
        Double doubleval = new Double(value);
        _manager.setDouble(_repositoryName, name, doubleval, lock.intValue());
      }
      else if(type.equals("short"))
      {
        Short shortval = new Short(value);
        _manager.setShort(_repositoryName, name, shortval, lock.intValue());
      }
      else if(type.equals("boolean"))
      {
        // The Boolean constructor yields true only for "true" in any letter case; any other text
        // stores false.
        Boolean boolval = new Boolean(value);
        _manager.setBoolean(_repositoryName, name, boolval, lock.intValue());
      }
      else if(type.equals("long"))
      {
        Long longval = new Long(value);
        _manager.setLong(_repositoryName, name, longval, lock.intValue());
      }
      else if(type.equals("xml"))
      {
        // XML text is stored as bytes in the platform default charset.
        _manager.setXML(_repositoryName, name, value.getBytes(), lock.intValue());
      }
    }
 
    catch (CATSettingException e)
    {
      new CATMessageBox(_Frame,"SetFailed");
    }
    catch (NumberFormatException f)
    {
      // an invalid number leaves the attribute unchanged
    }
    
    // Runs after success and after both caught failures, so the table always shows the
    // repository's current content.
    update();
  }

  /**
   * onDelete :         delete local attributes
   */
  public void onDelete(CATDialog iSource, CATNotification iNotif, Object iObj)
  {
    // Deletes the attribute named in the name field, whatever row is selected.
    try
    {
      // delete attribute
      _manager.delete(_repositoryName, _Name.getText(), 1);

    }
    catch (CATSettingException e)
    {
      new CATMessageBox(_Frame,"Delete Failed");
    }

    // Clearing the fields keeps a later onSet from reusing the deleted attribute's name and value.
    _Name.setText("");
    _Value.setText("");
    update();

  }

  /**
   * update         : refresh table
   */
  private void update()
  {
    // Updates _types,_names & _values
    //
    try
    {
      // Without a manager the arrays and table are left untouched.
      if(_manager==null) return;

      CATSetting.CATAttribute attr[]=_manager.getAttributes(_repositoryName);

      // A repository with no attributes clears names and values, so getRowCount returns 0.
      if ( attr==null )
      {
        _values = null;
        _names  = null;
        refreshContent();
        return;
      }

      int i,size = attr.length;

      _values = new String[size];
      _names  = new String[size];
      _types  = new Integer[size];
      _locks  = new Integer[size];

      for ( i=0; i<size; i++)
      {
        _names[i]=attr[i]._name;
        _types[i]= new Integer(attr[i]._type);
        _locks[i]= new Integer(attr[i]._lock);

        // Each code is read with its matching getter and default, then turned into text, e.g. code
        // 2 uses getInt with default 0 and stores "0" when the value is missing.
        if ( _types[i].intValue()==1 )
        {
          _values[i]=_manager.getString(_repositoryName,attr[i]._name,"unknown");
        }
        else if ( _types[i].intValue()==2 )
        {
          int intVar=_manager.getInt(_repositoryName,attr[i]._name,0);
          Integer integ = new Integer(intVar);
          _values[i]= integ.toString();
        }
        else if ( _types[i].intValue()==3 )
        {
          float floatVar=_manager.getFloat(_repositoryName,attr[i]._name,(float)0.0);
          Float flo = new Float(floatVar);
          _values[i]= flo.toString();
        }
        else if ( _types[i].intValue()==4 )
        {
          double doubleVar=_manager.getDouble(_repositoryName,attr[i]._name,
                                              0.0);
          Double doub = new Double(doubleVar);
          _values[i]= doub.toString();
        }
        else if ( _types[i].intValue()==5 )
        {
          short shortVar=_manager.getShort(_repositoryName,attr[i]._name,(short)1);
          Short sho = new Short(shortVar);
          _values[i]= sho.toString();
        }
        else if ( _types[i].intValue()==6 )
        {
          boolean boolVar=_manager.getBoolean(_repositoryName,attr[i]._name,true);
          Boolean bo = new Boolean(boolVar);
          _values[i]= bo.toString();
        }
        else if ( _types[i].intValue()==7 )
        {
          long longVar=_manager.getLong(_repositoryName,attr[i]._name,0L);
          Long lo = new Long(longVar);
          _values[i]= lo.toString();
        }
        else if ( _types[i].intValue()==8 )
        {
          // The XML bytes are read with an empty array as default. The stream starts with room for
          // 1024 bytes and grows as needed, and toString decodes with the platform default
          // charset.
          byte[] buffer                    = new byte[0];
          byte[] tmpBufferClosestValueRepo = _manager.getXML(_repositoryName,attr[i]._name, buffer);

          ByteArrayOutputStream outStream  = new ByteArrayOutputStream(1024);
          outStream.write(tmpBufferClosestValueRepo, 0, tmpBufferClosestValueRepo.length);
          _values[i] = outStream.toString();
          outStream.close();
        }
        else
        {
          // Codes outside 1 to 8 show a placeholder as value.
          _values[i]= new String(" unknown value");
        }
      }
    }
    catch (CATSettingException e)
    {
      // Both failure paths show a message and return without refreshing the table.
      new CATMessageBox(_Frame,"Init failed");
      return;
    }
    catch (IOException f)
    {
      new CATMessageBox(_Frame,"IO exception");
      return;
    }

    // Reached only after every attribute was read without error.
    refreshContent();
  }
}
