/*
 * Maps one row of t_ext_sample9_1_a, kept in the POJO second-level cache. Two named lookup queries
 * find a row by name or by alias, each taking one positional parameter. The mapping annotations
 * sit on the getters, so Hibernate reads and writes the columns through them. The B rows are
 * reached lazily through listB.
 */
package bof.ext.sample9_1.repository;

import bof.util.JSONFields;
import bof.util.StringUtil;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.NamedQueries;
import org.hibernate.annotations.NamedQuery;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "t_ext_sample9_1_a")
@Cache(region = "POJO", usage = CacheConcurrencyStrategy.READ_WRITE)
// query
@NamedQueries({
		@NamedQuery(name = "ExtSample9_1_A.getByName", query = "from ExtSample9_1_A e where e.name = ?"),
		@NamedQuery(name = "ExtSample9_1_A.getByAlias", query = "from ExtSample9_1_A e where e.alias = ?")
})
// getter 顺序
@JSONFields(fields = { "id", "name", "alias", "content" })
public class ExtSample9_1_A implements Serializable {

	private static final long serialVersionUID = -3143771888506948540L;

	private String id;
	private String name;
	private String alias;
	private String content;

	private List<ExtSample9_1_B> listB;

	@Id
	@Column(name = "c_id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "c_name", nullable = false)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "c_alias")
	public String getAlias() {
		// Falls back to the name when no alias is set. Because Hibernate reads this getter on
		// save, a null alias is written to the table as the name.
		if (alias == null)
			return getName();
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	// Stored through the custom StringClobType and may not be null.
	@Column(name = "c_content", nullable = false)
	@Type(type = "bof.repository.StringClobType")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	// Owned by the a property on the B side, so changing this list alone does not change which
	// rows link here; it is loaded on first access.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "a")
	@Cache(region = "POJO", usage = CacheConcurrencyStrategy.READ_WRITE)
	public List<ExtSample9_1_B> getListB() {
		return listB;
	}

	public void setListB(List<ExtSample9_1_B> listB) {
		this.listB = listB;
	}

	@Transient
	public boolean hasAlias() {
		return !StringUtil.isNullOrEmpty(alias);
	}

}
