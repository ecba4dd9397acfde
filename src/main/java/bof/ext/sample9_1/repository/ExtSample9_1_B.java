/*
 * A JPA entity whose mapping sits on its getters, so Hibernate reads and writes it through its
 * properties. Each instance is one row keyed by a string c_id. It holds a required long-text
 * detail and a link to its parent A row through c_aid.
 */
package bof.ext.sample9_1.repository;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * Child row of ExtSample9_1_A, stored in t_ext_sample9_1_b; UpgradeTask_New creates the table.
 */
@Entity
@Table(name = "t_ext_sample9_1_b")
public class ExtSample9_1_B implements Serializable {

	private static final long serialVersionUID = 5204197370315489327L;

	private String id;
	private String detail;

	private ExtSample9_1_A a;

	@Id
	@Column(name = "c_id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "c_detail", nullable = false)
	@Type(type = "bof.repository.StringClobType")
	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	// The owning side of the link: c_aid is written from here.
	@ManyToOne
	@JoinColumn(name = "c_aid")
	public ExtSample9_1_A getA() {
		return a;
	}

	public void setA(ExtSample9_1_A a) {
		this.a = a;
	}

}
