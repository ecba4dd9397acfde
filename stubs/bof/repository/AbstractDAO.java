// Stand-in for the framework that loads this module: only what the module calls.
package bof.repository;

import java.util.function.Consumer;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.query.Query;

public abstract class AbstractDAO<T, ID> {

	private final IDAOModule daoModule;

	protected AbstractDAO(IDAOModule daoModule) {
		this.daoModule = daoModule;
	}

	/**
	 * Binds each argument to its positional "?", from 0, and returns the one result or null.
	 */
	protected Object findByNamedQueryUnique(String queryName, Object[] args) {
		Query<?> query = daoModule.getSession().getNamedQuery(queryName);
		for (int i = 0; i < args.length; i++)
			query.setParameter(i, args[i]);
		return query.uniqueResult();
	}

	public void save(T entity) {
		inTransaction(session -> session.save(entity));
	}

	public void update(T entity) {
		inTransaction(session -> session.update(entity));
	}

	public void delete(T entity) {
		inTransaction(session -> session.delete(entity));
	}

	private void inTransaction(Consumer<Session> work) {
		Session session = daoModule.getSession();
		Transaction tx = session.beginTransaction();
		try {
			work.accept(session);
			tx.commit();
		} catch (RuntimeException e) {
			tx.rollback();
			throw e;
		}
	}

}
