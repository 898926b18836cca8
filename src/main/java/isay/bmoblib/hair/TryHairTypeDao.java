/*
 * Maps TryHairType entities to the SQLite table try_hair_type for GreenDao. The table has four
 * columns, TYPE, SORT, GENDER and an autoincrement _id primary key. The ordinals in Properties,
 * the 1-based parameters in bindValues and the 0-based cursor columns in readEntity (shifted by
 * offset) all follow that same column order, so a change to one must be matched in the others.
 * After an insert, the new row id is written back into the entity through updateKeyAfterInsert.
 */
package isay.bmoblib.hair;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "try_hair_type".
*/
public class TryHairTypeDao extends AbstractDao<TryHairType, Long> {

    public static final String TABLENAME = "try_hair_type";

    /**
     * Properties of entity TryHairType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must equal the column positions in createTable and the cursor offsets
         * used in readEntity and readKey.
         */
        public final static Property Type = new Property(0, String.class, "type", false, "TYPE");
        public final static Property Sort = new Property(1, int.class, "sort", false, "SORT");
        public final static Property Gender = new Property(2, String.class, "gender", false, "GENDER");
        /**
         * The true flag marks Id as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(3, Long.class, "id", true, "_id");
    }


    public TryHairTypeDao(DaoConfig config) {
        super(config);
    }
    
    public TryHairTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, createTable can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SORT is NOT NULL because it holds a primitive int. TYPE and GENDER accept null, matching
        // the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"try_hair_type\" (" + //
                "\"TYPE\" TEXT," + // 0: type
                "\"SORT\" INTEGER NOT NULL ," + // 1: sort
                "\"GENDER\" TEXT," + // 2: gender
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 3: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"try_hair_type\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TryHairType entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Clearing first makes those parameters NULL instead of keeping the previous entity's
        // values.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        // Sort is always bound because an int can never be null.
        stmt.bindLong(2, entity.getSort());
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }
 
        // A null id leaves _id unbound, so SQLite assigns the next autoincrement value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TryHairType entity) {
        // This overload mirrors the DatabaseStatement version for Android's SQLiteStatement; the
        // two must stay identical.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindLong(2, entity.getSort());
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the fourth column, so the key sits at offset + 3 and a NULL there gives a null
        // key.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    @Override
    public TryHairType readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: type, sort, gender, id.
        TryHairType entity = new TryHairType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.getInt(offset + 1), // sort
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gender
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TryHairType entity, int offset) {
        // Refills an existing entity in place instead of creating a new one, using the same
        // offsets as the constructor path.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSort(cursor.getInt(offset + 1));
        entity.setGender(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TryHairType entity, long rowId) {
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so the insert's rowId is
        // exactly the new _id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TryHairType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TryHairType entity) {
        // An entity with no id counts as unsaved. Unlike getKey, this dereferences the entity
        // directly, so a null entity throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
