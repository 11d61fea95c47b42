package br.gov.pi.tce.sagres.entity.v2024;

import br.gov.pi.tce.sagres.utilssagres.UtilsSagres;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Informação trocada nos arquivos intermediários: a entidade (cujas anotações de importação posicionam os campos),
 * a sua descrição e o arquivo (um por entidade); numerada para exibição (UtilsSagres.ordenarLista).
 */
public class ClasseImportacao {

    private int idExibicao;

    private Class<? extends EntityTCE> classe;

    private String descricao;

    public ClasseImportacao() {
    }

    public ClasseImportacao(Class<? extends EntityTCE> classe, String descricao) {
        this.classe = classe;
        this.descricao = descricao;
    }

    /**
     * @return as informações dos arquivos intermediários, na ordem em que são lidas (a dotação antes da sua atualização)
     */
    public static List<ClasseImportacao> listar() {
        return UtilsSagres.ordenarLista(new ArrayList<>(Arrays.asList(
                new ClasseImportacao(Dotacao.class, "Dotações"),
                new ClasseImportacao(AtualizacaoOrcamentaria.class, "Atualizações orçamentárias"),
                new ClasseImportacao(ReceitaOrcamentaria.class, "Receitas orçamentárias"),
                new ClasseImportacao(TransferenciaConcedida.class, "Transferências concedidas"),
                new ClasseImportacao(TransferenciaRecebida.class, "Transferências recebidas"),
                new ClasseImportacao(Liquidacao.class, "Liquidações"),
                new ClasseImportacao(LiquidacaoRestos.class, "Liquidações de restos a pagar"),
                new ClasseImportacao(ItemPagamento.class, "Itens de pagamento"),
                new ClasseImportacao(ItemPagamentoResto.class, "Itens de pagamento de restos a pagar"))));
    }

    public int getIdExibicao() {
        return idExibicao;
    }

    public void setIdExibicao(int idExibicao) {
        this.idExibicao = idExibicao;
    }

    public Class<? extends EntityTCE> getClasse() {
        return classe;
    }

    public String getDescricao() {
        return descricao;
    }

    /** @return o nome do arquivo intermediário da entidade: NomeDaEntidade.txt */
    public String getNomeArquivo() {
        return classe.getSimpleName() + ".txt";
    }
}
