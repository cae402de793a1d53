package plan.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import flc.ast.bean.PlanBean;

import java.util.List;

/**
 * The plans table. Deleted plans keep their row with del set; the queries here leave them out.
 */
@Dao
public abstract class PlanDao {

    /**
     * Stores a new plan and gives the bean its generated id, so a later updatePlan of the same bean
     * reaches its row.
     */
    public void insertPlan(PlanBean planBean) {
        planBean.setId((int) insert(planBean));
    }

    @Insert
    abstract long insert(PlanBean planBean);

    @Update
    public abstract void updatePlan(PlanBean planBean);

    /** The plans of one day (yyyy-MM-dd) not flagged deleted, in the order they were added. */
    @Query("SELECT * FROM PlanBean WHERE date = :date AND del = 0 ORDER BY id")
    public abstract List<PlanBean> getPlansByDate(String date);

    @Query("SELECT COUNT(*) FROM PlanBean WHERE del = 0")
    public abstract LiveData<Integer> countPlans();

    @Query("SELECT COUNT(*) FROM PlanBean WHERE del = 0 AND selected = 1")
    public abstract LiveData<Integer> countSelectedPlans();
}
