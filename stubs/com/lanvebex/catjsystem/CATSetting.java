// Stand-in for the portal's settings store: an environment is a folder under the folder named by the
// system property catj.settings (default: settings); a repository holds typed attributes with a lock,
// in memory until saveRepo writes them to <repository>.properties in the environment's folder.
// Types: 1 string, 2 integer, 3 float, 4 double, 5 short, 6 boolean, 7 long, 8 xml. No default values.
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsyenv.CATEnvironment;
import com.lanvebex.catjsystem.catjsysetting.CATSettingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

public class CATSetting
{
  public static class CATAttribute
  {
    public String _name;
    public int    _type;
    public int    _lock;
    String        _value;

    CATAttribute(String iName, int iType, int iLock, String iValue)
    {
      _name  = iName;
      _type  = iType;
      _lock  = iLock;
      _value = iValue;
    }
  }

  private File      _folder;
  private Hashtable _repos = new Hashtable();   // repository name -> TreeMap of its attributes by name

  public CATSetting(CATEnvironment iEnvironment, boolean iReadOnly)
  {
    _folder = new File(System.getProperty("catj.settings", "settings"), iEnvironment.getName());
  }

  private TreeMap getRepo(String iRepo) throws CATSettingException
  {
    TreeMap repo = (TreeMap) _repos.get(iRepo);
    if (repo != null) return repo;
    repo = new TreeMap();
    File file = new File(_folder, iRepo + ".properties");
    if (file.exists())
    {
      Properties saved = new Properties();
      try (FileInputStream in = new FileInputStream(file))
      {
        saved.load(in);
      }
      catch (IOException e)
      {
        throw new CATSettingException(e.getMessage());
      }
      for (Enumeration names = saved.propertyNames(); names.hasMoreElements();)
      {
        String   name  = (String) names.nextElement();
        String[] parts = saved.getProperty(name).split(" ", 3);
        repo.put(name, new CATAttribute(name, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts[2]));
      }
    }
    _repos.put(iRepo, repo);
    return repo;
  }

  public CATAttribute[] getAttributes(String iRepo) throws CATSettingException
  {
    TreeMap repo = getRepo(iRepo);
    if (repo.isEmpty()) return null;
    return (CATAttribute[]) repo.values().toArray(new CATAttribute[0]);
  }

  private String get(String iRepo, String iName) throws CATSettingException
  {
    CATAttribute attr = (CATAttribute) getRepo(iRepo).get(iName);
    return attr == null ? null : attr._value;
  }

  private void set(String iRepo, String iName, int iType, Object iValue, int iLock) throws CATSettingException
  {
    getRepo(iRepo).put(iName, new CATAttribute(iName, iType, iLock, String.valueOf(iValue)));
  }

  public String getString(String iRepo, String iName, String iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : value;
  }

  public int getInt(String iRepo, String iName, int iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : Integer.parseInt(value);
  }

  public float getFloat(String iRepo, String iName, float iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : Float.parseFloat(value);
  }

  public double getDouble(String iRepo, String iName, double iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : Double.parseDouble(value);
  }

  public short getShort(String iRepo, String iName, short iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : Short.parseShort(value);
  }

  public boolean getBoolean(String iRepo, String iName, boolean iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : Boolean.parseBoolean(value);
  }

  public long getLong(String iRepo, String iName, long iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : Long.parseLong(value);
  }

  public byte[] getXML(String iRepo, String iName, byte[] iDefault) throws CATSettingException
  {
    String value = get(iRepo, iName);
    return value == null ? iDefault : value.getBytes();
  }

  public void setString(String iRepo, String iName, String iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 1, iValue, iLock);
  }

  public void setInt(String iRepo, String iName, Integer iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 2, iValue, iLock);
  }

  public void setFloat(String iRepo, String iName, Float iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 3, iValue, iLock);
  }

  public void setDouble(String iRepo, String iName, Double iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 4, iValue, iLock);
  }

  public void setShort(String iRepo, String iName, Short iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 5, iValue, iLock);
  }

  public void setBoolean(String iRepo, String iName, Boolean iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 6, iValue, iLock);
  }

  public void setLong(String iRepo, String iName, Long iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 7, iValue, iLock);
  }

  public void setXML(String iRepo, String iName, byte[] iValue, int iLock) throws CATSettingException
  {
    set(iRepo, iName, 8, new String(iValue), iLock);
  }

  public void saveRepo(String iRepo) throws CATSettingException
  {
    Properties saved = new Properties();
    for (Iterator attrs = getRepo(iRepo).values().iterator(); attrs.hasNext();)
    {
      CATAttribute attr = (CATAttribute) attrs.next();
      saved.setProperty(attr._name, attr._type + " " + attr._lock + " " + attr._value);
    }
    _folder.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(_folder, iRepo + ".properties")))
    {
      saved.store(out, iRepo);
    }
    catch (IOException e)
    {
      throw new CATSettingException(e.getMessage());
    }
  }

  public void resetRepo(String iRepo) throws CATSettingException
  {
    _repos.put(iRepo, new TreeMap());
  }

  public void delete(String iRepo, String iName, int iLevel) throws CATSettingException
  {
    if (getRepo(iRepo).remove(iName) == null) throw new CATSettingException("No attribute " + iName);
  }
}
