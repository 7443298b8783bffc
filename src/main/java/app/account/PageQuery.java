/*
 * Carries a record id, page index, page size and date range as one serializable, mutable value;
 * the constructor fills all five fields and each setter replaces one.
 */
package app.account;

import java.io.Serializable;
import java.util.Date;

public class PageQuery implements Serializable {
    private static final long serialVersionUID = 2549556428203541782L;
    private Long recordId;
    private Integer pageIndex;
    private Integer pageSize;
    private Date startDate;
    private Date endDate;

    /**
     * The page argument is stored in pageIndex. Nothing is checked, so null or negative values
     * pass through as given.
     */
    public PageQuery(Long recordId,
                     Integer page,
                     Integer pageSize,
                     Date startDate,
                     Date endDate) {
        this.recordId = recordId;
        this.pageIndex = page;
        this.pageSize = pageSize;
        // The dates are stored by reference, not copied, so later changes to the caller's Date
        // objects show up here.
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
