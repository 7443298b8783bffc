package com.evsaro.common.jdo.model;

import com.evsaro.common.datastore.Blob;
import com.evsaro.common.datastore.PrimaryKeyed;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.jdo.JDOFatalInternalException;
import javax.jdo.PersistenceManager;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

/**
 * Application identity here means the Long id field is the key, wrapped in a LongIdentity by the
 * jdoNewObjectIdInstance methods.
 */
@PersistenceCapable(identityType = IdentityType.APPLICATION)
public class FileChunkEntity implements Serializable,PrimaryKeyed, javax.jdo.spi.PersistenceCapable {
  private static final long serialVersionUID = 1L;
  
  @PrimaryKey
  private Long id; 
  
  @Persistent(serialized = "true")
  private Blob blob;
  
  @Persistent
  private Integer index;
  
  @Persistent
  private Long fileId;

  /**
   * Null while the object is transient; every jdo* state query answers null or false in that case,
   * and the field accessors fall back to plain field access.
   */
  protected transient StateManager jdoStateManager;

  /**
   * Set to 1 whenever a manager is attached here or in jdoNewInstance, and replaced by the
   * manager's value in jdoReplaceFlags; the fileId and index setters bypass the manager when it is
   * 0, their getters when it is not positive.
   */
  protected transient byte jdoFlags;
  
  public FileChunkEntity() {
    super();
  }
  
  /**
   * Assigns fields directly rather than through the setters; a freshly built object has no
   * manager, so nothing needs tracking yet.
   */
  public FileChunkEntity(Long fileId, Blob blob, Integer index) {
    this();
    this.fileId = fileId;
    this.index = index;
    this.blob = blob;
  }
  
  /**
   * @return the blob
   */
  public Blob getBlob() {
    return jdoGetblob(this);
  }

  /**
   * @param blob the blob to set
   */
  public void setBlob(Blob blob) {
    jdoSetblob(this, blob);
  }

  /**
   * @return the index
   */
  public Integer getIndex() {
    return jdoGetindex(this);
  }

  /**
   * @param index the index to set
   */
  public void setIndex(Integer index) {
    jdoSetindex(this, index);
  }

  /**
   * @return the fileId
   */
  public Long getFileId() {
    return jdoGetfileId(this);
  }

  /**
   * @param fileId the fileId to set
   */
  public void setFileId(Long fileId) {
    jdoSetfileId(this, fileId);
  }

  /**
   * Reads id without consulting the manager, as jdoGetid shows.
   */
  public Long getId() {
    return jdoGetid(this);
  }

  public void setId(Long id) {
    jdoSetid(this, id);
  }

  /* (non-Javadoc)
   * @see com.evsaro.common.datastore.PrimaryKeyed#primaryKey()
   */
  @Override
  public Object primaryKey() {
    return jdoGetid(this);
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer, java.lang.Object)
   */
  @Override
  public void jdoCopyKeyFieldsFromObjectId(
      ObjectIdFieldConsumer fm, Object oid) {
    // Field number 2 is id, by its position in jdoFieldNames; for a LongIdentity with key 7 the
    // consumer receives storeObjectField(2, 7L).
    if (fm == null)
      throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
    if (!(oid instanceof javax.jdo.identity.LongIdentity))
      throw new ClassCastException(
          "oid is not instanceof javax.jdo.identity.LongIdentity");
    javax.jdo.identity.LongIdentity o = (javax.jdo.identity.LongIdentity) oid;
    fm.storeObjectField(2, o.getKey());
  }

  /**
   * Used only by jdoNewInstance(StateManager, Object) to seed the key of a new hollow instance; a
   * null or non-LongIdentity argument throws ClassCastException.
   */
  protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
    if (!(obj instanceof javax.jdo.identity.LongIdentity))
      throw new ClassCastException(
          "key class is not javax.jdo.identity.LongIdentity or null");
    javax.jdo.identity.LongIdentity o = (javax.jdo.identity.LongIdentity) obj;
    // Writes the field directly, so no manager callback fires for this assignment.
    this.id = (java.lang.Long) o.getKey();
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsToObjectId(java.lang.Object)
   */
  @Override
  public void jdoCopyKeyFieldsToObjectId(Object arg0) {
    // Both overloads refuse, because a single Long key travels inside a LongIdentity and is never
    // copied field by field into an object id.
    throw new JDOFatalInternalException(
        "It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier, java.lang.Object)
   */
  @Override
  public void jdoCopyKeyFieldsToObjectId(
      ObjectIdFieldSupplier fs, Object oid) {
    throw new JDOFatalInternalException(
        "It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoGetObjectId()
   */
  @Override
  public final Object jdoGetObjectId() {
    // Object id, version, persistence manager and transactional id all come from the manager; a
    // transient object answers null.
    return (this.jdoStateManager != null) ? this.jdoStateManager
        .getObjectId(this) : null;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoGetVersion()
   */
  @Override
  public final Object jdoGetVersion() {
    return (this.jdoStateManager != null) ? this.jdoStateManager
        .getVersion(this) : null;
  }

  /**
   * Gives the manager a chance to prepare the object before default serialization; a no-op when
   * transient.
   */
  protected final void jdoPreSerialize() {
    if (this.jdoStateManager != null) this.jdoStateManager.preSerialize(this);
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoGetPersistenceManager()
   */
  @Override
  public final PersistenceManager jdoGetPersistenceManager() {
    return (this.jdoStateManager != null) ? this.jdoStateManager
        .getPersistenceManager(this) : null;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoGetTransactionalObjectId()
   */
  @Override
  public final Object jdoGetTransactionalObjectId() {
    return (this.jdoStateManager != null) ? this.jdoStateManager
        .getTransactionalObjectId(this) : null;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoIsDeleted()
   */
  @Override
  public final boolean jdoIsDeleted() {
    return (this.jdoStateManager != null) ? this.jdoStateManager
        .isDeleted(this) : false;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoIsDirty()
   */
  @Override
  public final boolean jdoIsDirty() {
    // Lifecycle queries default to false without a manager, which is the answer for a transient
    // instance.
    return (this.jdoStateManager != null) ? this.jdoStateManager.isDirty(this) : false;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoIsNew()
   */
  @Override
  public final boolean jdoIsNew() {
    return (this.jdoStateManager != null) ? this.jdoStateManager.isNew(this) : false;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoIsPersistent()
   */
  @Override
  public final boolean jdoIsPersistent() {
    return (this.jdoStateManager != null) ? this.jdoStateManager.isPersistent(this) : false;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoIsTransactional()
   */
  @Override
  public final boolean jdoIsTransactional() {
    return (this.jdoStateManager != null) ? this.jdoStateManager
        .isTransactional(this) : false;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoMakeDirty(java.lang.String)
   */
  @Override
  public void jdoMakeDirty(String fieldName) {
    // Marking dirty is ignored while transient, since there is no manager to record it.
    if (this.jdoStateManager != null)
      this.jdoStateManager.makeDirty(this, fieldName);
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance()
   */
  @Override
  public Object jdoNewObjectIdInstance() {
    // Builds the id from the current id field; LongIdentity needs a non-null key, so this expects
    // id to be set.
    return new javax.jdo.identity.LongIdentity(this.getClass(),
        this.id);
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance(java.lang.Object)
   */
  @Override
  public Object jdoNewObjectIdInstance(Object key) {
    // A String key is parsed by LongIdentity, so "42" gives key 42L; any other non-Long type fails
    // the cast with ClassCastException.
    if (key == null)
      throw new IllegalArgumentException("key is null");
    if (key instanceof String)
      return new javax.jdo.identity.LongIdentity(this.getClass(),
          (java.lang.String) key);
    return new javax.jdo.identity.LongIdentity(this.getClass(), (java.lang.Long) key);
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoProvideFields(int[])
   */
  @Override
  public final void jdoProvideFields(int[] indices) {
    if (indices == null)
      throw new IllegalArgumentException("argment is null");
    // Walks the indices from last to first, asking for each field in turn; an empty array does
    // nothing.
    for (int i = indices.length - 1; i >= 0; --i)
      jdoProvideField(indices[i]);
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFields(int[])
   */
  @Override
  public final void jdoReplaceFields(int[] indices) {
    if (indices == null)
      throw new IllegalArgumentException("argument is null");
    int count = indices.length;
    // The guard makes an empty array a no-op; without it the do-while would read indices[0] and
    // throw.
    if (count > 0) {
      int i = 0;
      do
        jdoReplaceField(indices[i]);
      while (++i < count);
    }
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFlags()
   */
  @Override
  public final void jdoReplaceFlags() {
    // Flags change only through the manager; without one they keep their current value.
    if (this.jdoStateManager != null)
      this.jdoFlags = this.jdoStateManager.replacingFlags(this);
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoReplaceStateManager(javax.jdo.spi.StateManager)
   */
  @Override
  public final synchronized void jdoReplaceStateManager(StateManager sm) {
    // An attached manager decides its own successor (it may return sm, itself, or null to detach);
    // only a first attachment is authorized via JDOImplHelper and marks jdoFlags as 1.
    if (this.jdoStateManager != null) {
      this.jdoStateManager = this.jdoStateManager.replacingStateManager(this,
          sm);
    } else {
      JDOImplHelper.checkAuthorizedStateManager(sm);
      this.jdoStateManager = sm;
      this.jdoFlags = 1;
    }
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoIsDetached()
   */
  @Override
  public boolean jdoIsDetached() {
    // Detached state is never reported; an object without a manager counts as transient.
    return false;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager)
   */
  @Override
  public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
    // Returns a hollow instance bound to sm with flags 1 and all fields null; the manager fills
    // fields later through jdoReplaceField.
    FileChunkEntity result = new FileChunkEntity();
    result.jdoFlags = 1;
    result.jdoStateManager = sm;
    return result;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager, java.lang.Object)
   */
  @Override
  public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm,
      Object obj) {
    FileChunkEntity result = new FileChunkEntity();
    result.jdoFlags = 1;
    result.jdoStateManager = sm;
    // The oid must be a LongIdentity; its key becomes id before the instance is handed back.
    result.jdoCopyKeyFieldsFromObjectId(obj);
    return result;
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoReplaceField(int)
   */
  @Override
  public void jdoReplaceField(int fieldNumber) {
    // Both jdoReplaceField and jdoProvideField need a manager, since values flow to or from it.
    if (this.jdoStateManager == null)
      throw new IllegalStateException("state manager is null");
    // Field numbers follow jdoFieldNames: 0 blob, 1 fileId, 2 id, 3 index; the casts assume the
    // manager supplies matching types.
    switch (fieldNumber) {
      case 0:
        this.blob = (Blob)(this.jdoStateManager.replacingObjectField(this, fieldNumber)); break;
      case 1:
        this.fileId = (Long)(this.jdoStateManager.replacingObjectField(this, fieldNumber)); break;
      case 2:
        this.id = (Long)(this.jdoStateManager.replacingObjectField(this, fieldNumber)); break;
      case 3:
        this.index = (Integer)(this.jdoStateManager.replacingObjectField(this, fieldNumber)); break;
      default:
        throw new IllegalArgumentException(
            "out of field index :" + fieldNumber);
    }
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoProvideField(int)
   */
  @Override
  public void jdoProvideField(int fieldNumber) {
    // Hands the current value of the numbered field to the manager, which is how it reads state
    // for flushing or comparison.
    if (this.jdoStateManager == null)
      throw new IllegalStateException("state manager is null");
    switch (fieldNumber) {
      case 0:
        this.jdoStateManager.providedObjectField(this, fieldNumber, this.blob); break;
      case 1:
        this.jdoStateManager.providedObjectField(this, fieldNumber, this.fileId); break;
      case 2:
        this.jdoStateManager.providedObjectField(this, fieldNumber, this.id); break;
      case 3:
        this.jdoStateManager.providedObjectField(this, fieldNumber, this.index); break;
      default:
        throw new IllegalArgumentException(
            "out of field index :" + fieldNumber);
    }
  }

  /**
   * Copies a field reference from obj without notifying the manager; the Blob object itself is
   * shared, not duplicated.
   */
  protected final void jdoCopyField(FileChunkEntity obj, int index) {
    switch (index) {
      case 0:
        this.blob = obj.blob; break;
      case 1:
        this.fileId = obj.fileId; break;
      case 2:
        this.id = obj.id; break;
      case 3:
        this.index = obj.index; break;
      default:
        throw new IllegalArgumentException(
            "out of field index :" + index);
    }
  }

  /* (non-Javadoc)
   * @see javax.jdo.spi.PersistenceCapable#jdoCopyFields(java.lang.Object, int[])
   */
  @Override
  public void jdoCopyFields(Object obj, int[] fieldNumbers) {
    if (this.jdoStateManager == null)
      throw new IllegalStateException("state manager is null");
    if (fieldNumbers == null)
      throw new IllegalStateException("fieldNumbers is null");
    // Checks run in order: manager present, numbers non-null, same class, then same manager, so a
    // mismatch fails before any field is copied.
    if (!(obj instanceof FileChunkEntity))
        throw new IllegalArgumentException(
            "object is not an object of type com.evsaro.common.jdo.model.FileChunkEntity");
    FileChunkEntity other = (FileChunkEntity) obj;
    // Copying between objects owned by different managers is refused, keeping each manager's view
    // of its objects consistent.
    if (this.jdoStateManager != other.jdoStateManager)
      throw new IllegalArgumentException("state managers do not match");
    for (int i = fieldNumbers.length - 1; i >= 0; --i)
      jdoCopyField(other, fieldNumbers[i]);
  }


  /**
   * Static initializers run in textual order, so these arrays are filled before the static block
   * below registers them; position i in names, types and flags describes field number i.
   */
  private static final String[] jdoFieldNames = __jdoFieldNamesInit();
  private static final Class[] jdoFieldTypes = __jdoFieldTypesInit();
  private static final byte[] jdoFieldFlags = __jdoFieldFlagsInit();
  private static final int jdoInheritedFieldCount = __jdoGetInheritedFieldCount();
  private static final Class jdoPersistenceCapableSuperclass = __jdoPersistenceCapableSuperclassInit();

  /**
   * Names are in alphabetical order, which fixes the field numbers used in every switch.
   */
  private static final String[] __jdoFieldNamesInit() {
    return new String[] { "blob", "fileId", "id", "index" };
  }

  private static final Class[] __jdoFieldTypesInit() {
    return new Class[] { ___jdo$loadClass("com.evsaro.common.datastore.Blob"),
        ___jdo$loadClass("java.lang.Long"),
        ___jdo$loadClass("java.lang.Long"),
        ___jdo$loadClass("java.lang.Integer") };
  }

  private static final byte[] __jdoFieldFlagsInit() {
    return new byte[] { 26, 21, 24, 21 };
  }

  protected static int __jdoGetInheritedFieldCount() {
    return 0;
  }

  /**
   * @return int
   */
  protected static int jdoGetManagedFieldCount() {
    // Must equal the length of jdoFieldNames; adding a persistent field means updating the three
    // arrays, every switch and this count together.
    return 4;
  }

  private static Class __jdoPersistenceCapableSuperclassInit() {
    return null;
  }
  
  static {
    // Registration supplies the metadata arrays and a prototype instance, from which JDOImplHelper
    // can create new instances through jdoNewInstance.
    JDOImplHelper.registerClass(
        ___jdo$loadClass("com.evsaro.common.jdo.model.FileChunkEntity"),jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
        jdoPersistenceCapableSuperclass, new FileChunkEntity());
  }

  /**
   * @param s
   */
  static public Class ___jdo$loadClass(String s) {
    // Resolving through Class.forName keeps the static initializers free of checked exceptions.
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException ex) {
      // Rethrown as an unchecked Error so a missing class fails class initialization rather than
      // leaving null in jdoFieldTypes.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * @return Object
   * @throws CloneNotSupportedException
   */
  private Object jdoSuperClone() throws CloneNotSupportedException {
    FileChunkEntity result = (FileChunkEntity) super.clone();
    result.jdoFlags = 0;
    result.jdoStateManager = null;
    return result;
  }

  /* serialization handler method, for Serializable Class */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    // jdoStateManager and jdoFlags are transient, so a deserialized copy arrives with no manager
    // and flags 0 and behaves as a plain object.
    this.jdoPreSerialize();
    oos.defaultWriteObject();
  }

  /**
   * @param jdoThis
   * @return Blob
   */
  private static Blob jdoGetblob(FileChunkEntity jdoThis) {
    // Returns the field when transient or when field 0 is loaded; otherwise the manager supplies
    // the value, possibly by fetching it from the store.
    if ((jdoThis.jdoStateManager == null) || (jdoThis.jdoStateManager.isLoaded(jdoThis,0)))
      return jdoThis.blob;
    else
      return (Blob)(jdoThis.jdoStateManager.getObjectField(jdoThis, 0, jdoThis.blob));
  }

  /**
   * @param jdoThis
   * @param paramBlob
   */
  private static void jdoSetblob(FileChunkEntity jdoThis,Blob paramBlob) {
    if (jdoThis.jdoStateManager == null)
      jdoThis.blob = paramBlob;
    else
      jdoThis.jdoStateManager.setObjectField(jdoThis, 0, jdoThis.blob, paramBlob);
  }

  /**
   * @param jdoThis
   * @return Long
   */
  private static Long jdoGetfileId(FileChunkEntity jdoThis) {
    // Flags of 0 or below, no manager, or a loaded field 1 all mean the stored field is current;
    // otherwise the manager supplies fileId.
    if ((jdoThis.jdoFlags <= 0) || (jdoThis.jdoStateManager == null) ||
        (jdoThis.jdoStateManager.isLoaded(jdoThis,1)))
      return jdoThis.fileId;
    else
      return (Long)(jdoThis.jdoStateManager.getObjectField(jdoThis,1,jdoThis.fileId));
  }

  /**
   * @param jdoThis
   * @param paramLong
   */
  private static void jdoSetfileId(FileChunkEntity jdoThis,Long paramLong) {
    // Passes old and new values to the manager so it can record the change; the write is direct
    // only with flags 0 or no manager.
    if ((jdoThis.jdoFlags == 0) || (jdoThis.jdoStateManager ==null))
      jdoThis.fileId = paramLong;
    else
      jdoThis.jdoStateManager.setObjectField(jdoThis, 1, jdoThis.fileId, paramLong);
  }

  /**
   * @param jdoThis
   * @return Long
   */
  private static Long jdoGetid(FileChunkEntity jdoThis) {
    // Always the raw field; the manager is never asked to load the key.
    return jdoThis.id;
  }

  /**
   * @param jdoThis
   * @param paramLong
   */
  private static void jdoSetid(FileChunkEntity jdoThis,Long paramLong) {
    // Under a manager the new key goes through setObjectField for field 2, leaving the manager to
    // decide how the change applies.
    if (jdoThis.jdoStateManager == null)
      jdoThis.id = paramLong;
    else
      jdoThis.jdoStateManager.setObjectField(jdoThis,2,jdoThis.id,paramLong);
  }

  /**
   * @param jdoThis
   * @return Integer
   */
  private static Integer jdoGetindex(FileChunkEntity jdoThis) {
    // Same rule as fileId, for field number 3.
    if ((jdoThis.jdoFlags <= 0) || (jdoThis.jdoStateManager == null) ||
        (jdoThis.jdoStateManager.isLoaded(jdoThis,3)))
      return jdoThis.index;
    else
      return (Integer)(jdoThis.jdoStateManager.getObjectField(jdoThis,3,jdoThis.index));
  }

  /**
   * @param jdoThis
   * @param paramInteger
   */
  private static void jdoSetindex(FileChunkEntity jdoThis,Integer paramInteger) {
    // Same rule as the fileId setter, reporting index as field number 3.
    if ((jdoThis.jdoFlags == 0) || (jdoThis.jdoStateManager ==null))
      jdoThis.index = paramInteger;
    else
      jdoThis.jdoStateManager.setObjectField(jdoThis, 3, jdoThis.index, paramInteger);
  }

}
