/*
 * Gives each session its own copy of the TryHairType DAO config, with its own identity scope. It
 * then builds the DAO on that copy and registers it for TryHairType.
 */
package isay.bmoblib.hair;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tryHairTypeDaoConfig;

    private final TryHairTypeDao tryHairTypeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The copy keeps the identity scope set next local to this session. If DaoMaster had not
        // registered TryHairTypeDao, get returns null and this line throws.
        tryHairTypeDaoConfig = daoConfigMap.get(TryHairTypeDao.class).clone();
        tryHairTypeDaoConfig.initIdentityScope(type);

        tryHairTypeDao = new TryHairTypeDao(tryHairTypeDaoConfig, this);

        registerDao(TryHairType.class, tryHairTypeDao);
    }
    
    public void clear() {
        // Forgets only the entities this session holds in memory; the database rows stay.
        tryHairTypeDaoConfig.clearIdentityScope();
    }

    public TryHairTypeDao getTryHairTypeDao() {
        return tryHairTypeDao;
    }

}
